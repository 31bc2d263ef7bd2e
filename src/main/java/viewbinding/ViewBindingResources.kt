/*
 * The resources of the binding's root view.
 */
package viewbinding

import android.content.res.Resources
import androidx.viewbinding.ViewBinding

val ViewBinding.resources: Resources get() = root.resources
