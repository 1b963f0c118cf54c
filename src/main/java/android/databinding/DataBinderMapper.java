/*
 * Resolves layout ids to binding objects for four layouts. getLayoutId turns a root view's tag
 * into a layout id, and getDataBinder binds a single root view through the binding class that
 * matches that id. An unknown tag gives 0 and an unknown id gives null, and the form that takes an
 * array of views returns null for every id.
 */
package android.databinding;

import android.view.View;

import com.cyleto.erp.BR;
import com.cyleto.erp.R;
import com.cyleto.erp.databinding.BrandDistributionListRightBinding;
import com.cyleto.erp.databinding.DataDistributionListRightBinding;
import com.cyleto.erp.databinding.DistributionListRightBinding;
import com.cyleto.erp.databinding.MycisitorRightsearchBinding;

/**
 * The mapper the data binding compiler would generate: it hands DataBindingUtil the binding class
 * of each of the app's four binding layouts.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.brand_distribution_list_right) {
            return BrandDistributionListRightBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.data_distribution_list_right) {
            return DataDistributionListRightBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.distribution_list_right) {
            return DistributionListRightBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.mycisitor_rightsearch) {
            return MycisitorRightsearchBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A tag such as "layout/distribution_list_right_0" gives R.layout.distribution_list_right; a
     * null tag or any other text falls through to 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/brand_distribution_list_right_0":
                return R.layout.brand_distribution_list_right;
            case "layout/data_distribution_list_right_0":
                return R.layout.data_distribution_list_right;
            case "layout/distribution_list_right_0":
                return R.layout.distribution_list_right;
            case "layout/mycisitor_rightsearch_0":
                return R.layout.mycisitor_rightsearch;
            default:
                return 0;
        }
    }

    /**
     * BR._all is the only id with a name here; every other id maps to null.
     */
    String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
