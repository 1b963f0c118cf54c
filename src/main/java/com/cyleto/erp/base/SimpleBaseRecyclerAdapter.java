/*
 * Adapter that builds row wrappers by reflection from wrapper classes passed to its constructor:
 * either one class for every row, or a set of classes keyed by view type. In the multi-style case
 * each item reports its view type and may report a grid span. createViewWrapper then looks up the
 * class for that type.
 */
package com.cyleto.erp.base;

import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SimpleBaseRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private ArrayList<Class> wrappers=new ArrayList<>();
    private ArrayMap<Integer,Class> wrappersMap;
    private int[] types;
    @SafeVarargs
    public SimpleBaseRecyclerAdapter(SubBaseActivity activity,int[] types,Class<? extends BaseRecyclerViewWrapper>... wrappers) throws RuntimeException {
        super(activity);
        if(wrappers==null||wrappers.length==0){
            throw new RuntimeException("must put At least one kind of BaseRecyclerViewWrapper class");
        }
        // types pairs with wrappers by index, so types[i] chooses wrappers[i]; if a type repeats,
        // the later class is kept.
        if(types!=null&&types.length!=wrappers.length){
            throw new RuntimeException("type.length must equals wrappers.length");
        }
        this.types=types;
        if(types!=null){
            wrappersMap=new ArrayMap<>();
            for(int i=0;i<types.length;i++){
                wrappersMap.put(types[i],wrappers[i]);
            }
        }
        // When types is null, only the first class is ever used.
        this.wrappers.addAll(Arrays.asList(wrappers));
    }

    @Override
    public int getItemViewType(int position) throws RuntimeException {
        //判断是使用了多样式
        if(types!=null&&types.length>0&&getData().size()>position){
            Object item = getItem(position);
            if(!(item instanceof SimpleBaseListBean)){
                throw new RuntimeException("ItemBean must be interface SimpleBaseListBean when using multiple modes");
            }
            return ((SimpleBaseListBean)item).getItemViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    protected int getSpanCount(int position) {
        if(position<getData().size()){
            Object item = getItem(position);
            if(item instanceof SimpleBaseListBeanWithSpanCount){
                int spanCount = ((SimpleBaseListBeanWithSpanCount) item).getSpanCount();
                // A span of 0 means no override, which gives -1 from the base.
                if(spanCount!=0){
                    return spanCount;
                }
            }
        }
        return super.getSpanCount(position);
    }

    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        //使用第一种布局
        if(types==null){
            // Each class needs a public constructor taking (SubBaseActivity, ViewGroup); a
            // non-static inner class has no such constructor.
            try {
                return (BaseRecyclerViewWrapper) wrappers.get(0)
                        .getConstructor(SubBaseActivity.class, ViewGroup.class)
                        .newInstance(_activity, parent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{//使用多布局
            try {
                // For a type missing from the map, get returns null, and the resulting exception
                // is caught like a reflection failure, so the row gets the default empty wrapper.
                return (BaseRecyclerViewWrapper) wrappersMap.get(type)
                        .getConstructor(SubBaseActivity.class, ViewGroup.class)
                        .newInstance(_activity, parent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //默认返回一个空布局item
        return new DefaultEmptyWrapper(_activity,parent);
    }
}
