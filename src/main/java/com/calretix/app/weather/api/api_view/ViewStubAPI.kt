/*
 * Shows or hides content that may still be behind a ViewStub. One path only touches a view that is
 * already inflated; the other inflates the stub first. Both end in ViewStatusAPI.viewStatusChange.
 */
package com.calretix.app.weather.api.api_view

import android.view.View
import android.view.ViewStub

class ViewStubAPI {
    companion object {
        /**
         * A non-null stub is taken to mean nothing has been inflated yet, so in that case the call
         * does nothing; a null stub with a null view also does nothing.
         */
        fun visibilityOfViewStub__ifInflated(viewStub: ViewStub?,
                                             view: View?,
                                             viewStatus: Int) {
            if (viewStub == null) {
                if (view != null) {
                    ViewStatusAPI.viewStatusChange(view, viewStatus)
                }
            }
        }

        fun visibilityOfViewStub__ifNotInflatedTobeInflate(viewStub: ViewStub?,
                                                           view: View?,
                                                           viewStatus: Int) {
            val inflatedView__viewStubAndView: View? = inflatedViewStub(viewStub, view)

            if (inflatedView__viewStubAndView != null) {
                ViewStatusAPI.viewStatusChange(inflatedView__viewStubAndView, viewStatus)
            }
        }

        /**
         * A ViewStub removes itself from its parent when inflated, so a stub can be inflated only
         * once; passing the same stub again fails, and callers must pass null and the inflated
         * view afterwards.
         */
        fun inflatedViewStub(viewStub: ViewStub?, view: View?): View? {
            return if (viewStub != null) {
                viewStub.inflate()
            } else {
                view
            }
        }
    }
}
