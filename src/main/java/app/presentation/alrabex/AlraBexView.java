/*
 * Declares the view calls for showing variant details and an image list, plus inherited progress
 * calls; each content call keeps only its latest value.
 */
package app.presentation.alrabex;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;

public interface AlraBexView extends ProgressView2 {
    @AddToEndSingle
    void populateVariant(AlraBexServiceDetails details);
    @AddToEndSingle
    void populateImages(List<String> items);
}
