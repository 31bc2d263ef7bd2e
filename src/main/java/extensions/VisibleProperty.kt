/*
 * Boolean visibility: reads true only for VISIBLE; false sets GONE.
 */
package extensions

import android.view.View

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)
