// Stand-in for MagicIndicator's IPagerIndicator: written from the app's calls and from the app's
// own implementation (view/HouseDetailPagerIndicator). The marker a CommonNavigator draws under
// its tabs; it gets the tabs' positions before any page event.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
