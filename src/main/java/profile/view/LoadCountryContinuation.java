package profile.view;

import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;

@uc.e_2(c = "ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter", f = "ProfilePageEditPresenter.kt", l = {350}, m = "loadCountry")
/* compiled from: ProfilePageEditPresenter.kt */
public final class LoadCountryContinuation extends uc.c_2 {
    // Keeps the presenter across suspension for loadCountry to resume with.
    public ProfilePageEditPresenter L$0;

    public final ProfilePageEditPresenter this$0;
    public int label;
    public Object result;

    public LoadCountryContinuation(ProfilePageEditPresenter profilePageEditPresenter, sc.d_2<? super LoadCountryContinuation> continuation) {
        super((sc.d_2) continuation);
        this.this$0 = profilePageEditPresenter;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume through this object, not a fresh call; result
        // carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return ProfilePageEditPresenter.access$loadCountry(this.this$0, 0L, this);
    }
}
