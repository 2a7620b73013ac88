/*
 * Keeps a position-to-fragment map of the pages this FragmentStatePagerAdapter currently has
 * alive, so callers can reach a live page fragment by its index. instantiateItem records the
 * fragment after the superclass creates or restores it, and destroyItem drops the entry before the
 * superclass tears the fragment down. Subclasses still supply getItem and getCount.
 */
package com.mirevia.sushimarket.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds entries only between instantiateItem and destroyItem for a position; a SparseArray
     * keyed by int position avoids boxing the keys.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Register the fragment when the item is instantiated
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    // Unregister when the item is inactive
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Returns the fragment for the position (if instantiated)
    public Fragment getRegisteredFragment(int position) {
        // Gives null for a position with no live fragment, such as a page outside the pager's
        // offscreen range.
        return registeredFragments.get(position);
    }
}
