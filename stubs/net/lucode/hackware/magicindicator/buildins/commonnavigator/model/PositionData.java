// Stand-in for MagicIndicator's PositionData: written from the app's calls. The horizontal edges of
// one tab, in pixels within the navigator's content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
}
