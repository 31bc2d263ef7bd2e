package watcher

import app.ui.text.ValueChangeWatcher

/** The hotel filter's name for app.ui.text.ValueChangeWatcher. */
abstract class ValueTextWatcher : ValueChangeWatcher()
