// Stand-in for MagicIndicator's IPagerNavigator: written from the app's calls. What a
// MagicIndicator shows; it receives the bound pager's page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called by MagicIndicator.setNavigator, once the navigator is settled, to build its views.
     */
    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
