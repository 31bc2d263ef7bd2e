package select

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension

/** The fast adapter's select extension, added on first use. */
fun <Item : GenericItem> selectExtensionOf(fastAdapter: FastAdapter<Item>): SelectExtension<Item> =
    fastAdapter.getSelectExtension()
