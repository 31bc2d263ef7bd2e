package app.ui.navigation;

import com.github.terrakok.cicerone.androidx.Creator;

/** Builds the intent an activity screen starts, from the context it is started in. */
@SuppressWarnings("rawtypes")
public interface IntentFactory extends Creator {
}
