// Stand-in for MagicIndicator's FragmentContainerHelper: written from the app's calls, which use
// only its position helper.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The tab at index, or, past either end, a made-up tab of the end tab's width that many
     * places further out, so an indicator can slide beyond the first or last tab.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int width = reference.mRight - reference.mLeft;
        PositionData result = new PositionData();
        result.mLeft = reference.mLeft + offset * width;
        result.mRight = reference.mRight + offset * width;
        return result;
    }
}
