package app.selector.items

import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.DigestModel

/** The selectors' item clicks read the row's digest as `model`. */
internal val DigestItem.model: DigestModel get() = digest
internal val app.digest.ui.ListDigestItem.model: DigestModel get() = digest
