/*
 * Gives Moxy the single presenter field of GarvaLinTrackFragment. getPresenterFields returns one
 * PresenterFieldBinding. Its providePresenter makes a GarvaLinTrackPresenter, and its bind stores
 * the presenter in the fragment's public presenter field. Until bind has run, the fragment's
 * getPresenter throws.
 */
package ru.cybenia.app.ui.fragment.trips.track;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.track.GarvaLinTrackPresenter;

/**
 * Moxy binder that creates the fragment's GarvaLinTrackPresenter and assigns it to the
 * fragment's presenter field.
 */
public class GarvaLinTrackFragment$$PresentersBinder extends PresenterBinder<GarvaLinTrackFragment>
{
	public final class PresenterFieldBinding extends PresenterField<GarvaLinTrackFragment>
	{
		public PresenterFieldBinding()
		{
			// "presenter" must match the @InjectPresenter field name in GarvaLinTrackFragment.
			super("presenter", null, GarvaLinTrackPresenter.class);
		}

		@Override
		public final void bind(GarvaLinTrackFragment target, MvpPresenter presenter)
		{
			// The cast holds because providePresenter only ever returns a GarvaLinTrackPresenter.
			target.presenter = (GarvaLinTrackPresenter) presenter;
		}

		@Override
		public final MvpPresenter<?> providePresenter(GarvaLinTrackFragment target)
		{
			// The presenter is created with no arguments. The fragment's onCreate later gives it
			// the service id and the segments.
			return new GarvaLinTrackPresenter();
		}
	}

	public GarvaLinTrackFragment$$PresentersBinder()
	{
		super();
	}

	@Override
	public List<PresenterField<? super GarvaLinTrackFragment>> getPresenterFields()
	{
		// Capacity 1 matches the one field added below.
		ArrayList arrayList0 = new ArrayList(1);
		arrayList0.add(new PresenterFieldBinding());
		return arrayList0;
	}
}
