/*
 * Keeps the Context passed to onAttach in mContext for subclasses to use.
 */
package com.calretix.app.weather.application

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Base of the main screen's pages: mContext is the host activity, set once the fragment is attached.
 */
abstract class BaseFragment : Fragment() {

    /**
     * This is lateinit, so reading it before onAttach throws.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
}
