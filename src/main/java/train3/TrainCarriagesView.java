/*
 * Screen contract for showing a train brand with its carriages, with progress calls inherited from
 * ProgressView2.
 */
package train3;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.train.TrainBrand;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public interface TrainCarriagesView extends ProgressView2 {
	@AddToEndSingle
	void populateCarriages(TrainBrand brand, List<TrainCarriage> carriages);
}
