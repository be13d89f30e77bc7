/*
 * Wraps single FragmentManager transactions that put a fragment into a container view, or hide or
 * show one already added. Each method passes the manager and fragment to Utils.checkNotNull first,
 * then builds and commits one transaction. Add and replace go on the back stack, while hide and
 * show do not, so Back will not undo them.
 */
package com.meltavio.sdk.v3.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * <p>描述：Fragment 操作类 </p>
 */

public class FragmentUtils {

    /**
     * 替换Fragment并添加到fragmentManager中
     *
     * @param fragmentManager
     * @param fragment
     * @param frameId
     */
    public static void replaceFragmentToActivity(FragmentManager fragmentManager,
                                                 Fragment fragment, int frameId) {
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        // Replace removes every fragment currently added to frameId before adding this one, and
        // the unnamed back-stack entry lets Back restore them. commit() runs later, not at once,
        // and throws if the host's state is already saved.
        fragmentManager.beginTransaction()
                .replace(frameId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 添加Fragment并添加到fragmentManager中
     *
     * @param fragmentManager
     * @param fragment
     * @param frameId
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment, int frameId) {
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        fragmentManager.beginTransaction()
                .add(frameId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 添加Fragment并添加到fragmentManager并包含一个tag中
     *
     * @param fragmentManager
     * @param fragment
     * @param frameId
     * @param tag
     */
    public static void addFragmentToActivityWithTag(FragmentManager fragmentManager,
                                                    Fragment fragment, int frameId, String tag) {
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        // The tag lets findFragmentByTag find this fragment later. A null tag adds it untagged.
        fragmentManager.beginTransaction()
                .add(frameId, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 隐藏fragment
     *
     * @param fragmentManager
     * @param fragment
     */
    public static void hide(FragmentManager fragmentManager, Fragment fragment) {
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        // This is not put on the back stack, so a fragment hidden here stays hidden after Back.
        fragmentManager.beginTransaction()
                .hide(fragment)
                .commit();
    }

    /**
     * 显示Fragment
     *
     * @param fragmentManager
     * @param fragment
     */
    public static void show(FragmentManager fragmentManager, Fragment fragment) {
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        fragmentManager.beginTransaction()
                .show(fragment)
                .commit();
    }
}
