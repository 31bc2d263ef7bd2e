/*
 * Renders one step of an acceptation scheme. The title is the numbered step label followed by the
 * acceptors' names, joined by an "and" or "or" word that depends on the approve type, and the
 * subtitle shows the step's status. bindView builds the title twice in step, once in a
 * StringBuilder and once as a list of parts. It then walks the parts to compute the character
 * offsets used to color the conjunctions. Status text and subtitle color are chosen per approve
 * type from the acceptors' states, and margins and bottom padding depend on whether the step is
 * first or last.
 */
package app.acceptation.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.app.binding2.AcceptationStepBinding;
import app.locale.UiUtils;
import kotlin.text.StringsKt;
import app.task.ViewUtils;
import app.ui.util.UiExtensionsKt;

import viewbinding.BindingContext;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import kotlin.jvm.internal.Intrinsics;



import androidx.viewbinding.ViewBinding;

public final class AcceptationStepItem extends AbstractBindingItem {
    public final AcceptationScheme.Step step;
    /**
     * 1-based step number shown in the title.
     */
    public final int position;
    public final boolean isFirst;
    public final boolean isLast;
    /**
     * An acceptor whose user id equals this value is shown with the localized "you" string instead
     * of their name.
     */
    public final long currentUserId;
    public long identifier;
    public final int type = R.id.acceptation_step_id;

    public AcceptationStepItem(AcceptationScheme.Step step, int position, boolean isFirst, boolean isLast, long currentUserId) {
        Intrinsics.checkNotNullParameter(step, "step");
        this.step = step;
        this.position = position;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.currentUserId = currentUserId;
        this.identifier = step.getId();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int missingId;
        View inflate = layoutInflater.inflate(R.layout.item_acceptation_step, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int subtitleId = R.id.subtitle;
        // Required views are checked in order, subtitle then title, and the first one missing is
        // named in the exception below.
        CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
        if (customMaterialTextView != null) {
            int titleId = R.id.title;
            CustomMaterialTextView customMaterialTextView2 = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (customMaterialTextView2 != null) {
                return new AcceptationStepBinding(constraintLayout, constraintLayout, customMaterialTextView, customMaterialTextView2);
            }
            missingId = titleId;
        } else {
            missingId = subtitleId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void bindView(BindingViewHolder baseViewHolder, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(baseViewHolder, list);
        AcceptationStepViewHolder acceptationStepViewHolder = (AcceptationStepViewHolder) baseViewHolder;
        AcceptationStepBinding acceptationStepBinding = (AcceptationStepBinding) baseViewHolder.getBinding();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Fresh params are set on every
        // bind, so margins from a step bound earlier do not linger.
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        // The top margin is 16dp for the first or last step and 8dp otherwise. The bottom margin
        // is 8dp in every branch.
        layoutParams.setMargins(0, this.isFirst ? UiUtils.dpToPx(16) : this.isLast ? UiUtils.dpToPx(16) : UiUtils.dpToPx(8), 0, this.isFirst ? UiUtils.dpToPx(8) : this.isLast ? UiUtils.dpToPx(8) : UiUtils.dpToPx(8));
        acceptationStepBinding.layout.setLayoutParams(layoutParams);
        List parts = new ArrayList();
        // The title is the formatted step label plus one trailing space, and it also becomes
        // parts[0]. Its length sets the starting offset of the coloring loop below.
        String title = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.formatStringWithNumber(BindingContext.getContext(acceptationStepBinding), R.string.acceptation_step_formatted, this.position), " "}), "", "", "", -1, "...", null);
        parts.add(title);
        StringBuilder builder = new StringBuilder(title);
        Iterable<AcceptationScheme.Acceptor> acceptors = this.step.getAcceptors();
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(acceptors));
        for (AcceptationScheme.Acceptor acceptor : acceptors) {
            // Each acceptor becomes an (id, name) pair, so the loop below can compare ids and
            // substitute names.
            arrayList.add(new Pair(acceptor.getUserId(), acceptor.getUserName()));
        }
        int index = 0;
        for (Object item : (List) arrayList) {
            int nextIndex = index + 1;
            if (index >= 0) {
                Pair pair = (Pair) item;
                long longValue = ((Number) pair.getFirst()).longValue();
                String name = (String) pair.getSecond();
                // The index is compared against the step's own acceptor list, so no conjunction
                // follows the final name. With a single acceptor no conjunction is added at all.
                boolean isLastAcceptor = CollectionsKt.getLastIndex(this.step.getAcceptors()) == index;
                if (this.currentUserId == longValue) {
                    name = ViewUtils.getString(R.string.sender_you);
                }
                builder.append(name);
                parts.add(name);
                if (!isLastAcceptor) {
                    String conjunction;
                    // ALL joins names with the "and" string; every other approve type uses "or".
                    if (this.step.getApproveType() == AcceptationScheme.ApproveType.ALL) {
                        conjunction = ViewUtils.getString(R.string.acceptation_step_and);
                    } else {
                        conjunction = ViewUtils.getString(R.string.acceptation_step_or);
                    }
                    // The builder gets the conjunction padded with one space on each side, while
                    // parts holds it trimmed. The offset arithmetic in the coloring loop depends
                    // on that two-character difference.
                    builder.append(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{" ", conjunction, " "}), "", "", "", -1, "...", null));
                    parts.add(StringsKt.trim(conjunction).toString());
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        // The color spans below are set on this Spannable, which is built from the full text
        // together with the title.
        Spannable boldSpan = UiExtensionsKt.boldSpan(text, BindingContext.getContext(acceptationStepBinding), title);
        Iterator it = parts.iterator();
        // The extra 1 skips the space before the first conjunction. Example: a title of length 7,
        // a 3-letter name and a 3-letter conjunction put the title at 0..6, the name at 7..9, a
        // space at 10 and the conjunction at 11..13. Offset starts at 8, becomes 11 after the
        // name, and the span covers 11 to 14. Adding 3 + 2 then gives 16, one ahead of the next
        // name at 15, which again covers the space before the following conjunction.
        int offset = title.length() + 1;
        int partIndex = 0;
        // Parts alternate between acceptor names and conjunctions; the conjunctions are highlighted.
        while (it.hasNext()) {
            int nextPartIndex = partIndex + 1;
            if (partIndex >= 0) {
                String part = (String) it.next();
                // parts[0] is the title and gets no span. Odd indexes are names, and even indexes
                // from 2 on are conjunctions.
                if (partIndex != 0) {
                    if (partIndex % 2 == 0) {
                        int end = part.length() + offset;
                        Context context = BindingContext.getContext(acceptationStepBinding);
                        int color = ContextCompat.getColor(context, R.color.iconBlueLight);
                        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the span stops before end.
                        boldSpan.setSpan(new ForegroundColorSpan(color), offset, end, 17);
                        offset += part.length() + 2;
                    } else {
                        offset += part.length();
                    }
                }
                partIndex = nextPartIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        Iterable<AcceptationScheme.Acceptor> acceptors2 = this.step.getAcceptors();
        // Collects acceptors who have answered, meaning their state is anything but WAITING. Their
        // count is the numerator of the ALL progress text.
        Collection arrayList2 = new ArrayList();
        for (Object acceptor : acceptors2) {
            if (((AcceptationScheme.Acceptor) acceptor).getState() != AcceptationState.WAITING) {
                arrayList2.add(acceptor);
            }
        }
        int size = ((List) arrayList2).size();
        List<AcceptationScheme.Acceptor> acceptors3 = this.step.getAcceptors();
        boolean hasWaiting = false;
        // For a List the instanceof test is always true, so only emptiness matters; with no
        // acceptors hasWaiting stays false.
        if (!(acceptors3 instanceof Collection) || !acceptors3.isEmpty()) {
            Iterator<AcceptationScheme.Acceptor> it2 = acceptors3.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (it2.next().getState() == AcceptationState.WAITING) {
                        hasWaiting = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        String status;
        boolean isActive;
        switch (this.step.getApproveType()) {
            // ONLY_ONE: the status reads accepted and the subtitle is active as soon as any
            // acceptor is not WAITING. With no acceptors it reads waiting and is inactive.
            case ONLY_ONE: {
                boolean hasAnswered = false;
                List<AcceptationScheme.Acceptor> acceptors4 = this.step.getAcceptors();
                if (!(acceptors4 instanceof Collection) || !acceptors4.isEmpty()) {
                    for (AcceptationScheme.Acceptor acceptor : acceptors4) {
                        if (acceptor.getState() != AcceptationState.WAITING) {
                            hasAnswered = true;
                            break;
                        }
                    }
                }
                if (hasAnswered) {
                    status = ViewUtils.getString(R.string.acceptation_status_accepted).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(status, "toLowerCase(...)");
                } else {
                    status = ViewUtils.getString(R.string.acceptation_status_waiting).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(status, "toLowerCase(...)");
                }
                boolean anyAnswered = false;
                List<AcceptationScheme.Acceptor> acceptors5 = this.step.getAcceptors();
                if (!(acceptors5 instanceof Collection) || !acceptors5.isEmpty()) {
                    for (AcceptationScheme.Acceptor acceptor : acceptors5) {
                        if (acceptor.getState() != AcceptationState.WAITING) {
                            anyAnswered = true;
                            break;
                        }
                    }
                }
                isActive = anyAnswered;
                break;
            }
            case ALL: {
                // The progress text is empty when nobody has answered. Otherwise it is the
                // formatted count string, given answered and total, in parentheses; for example
                // "1" and "3" when one of three acceptors has answered.
                String count = size == 0 ? "" : "(" + ViewUtils.formatString(R.string.acceptation_status_count, String.valueOf(size), String.valueOf(this.step.getAcceptors().size())) + ")";
                if (hasWaiting) {
                    String[] strArr = new String[2];
                    String waiting = ViewUtils.getString(R.string.acceptation_status_waiting).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(waiting, "toLowerCase(...)");
                    strArr[0] = waiting;
                    strArr[1] = count;
                    // Joined with a space, so when count is empty the status ends in a trailing
                    // space.
                    status = CollectionsKt.joinToString(CollectionsKt.listOf(strArr), " ", "", "", -1, "...", null);
                } else {
                    status = ViewUtils.getString(R.string.acceptation_status_accepted).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(status, "toLowerCase(...)");
                }
                boolean stillWaiting = false;
                List<AcceptationScheme.Acceptor> acceptors6 = this.step.getAcceptors();
                if (!(acceptors6 instanceof Collection) || !acceptors6.isEmpty()) {
                    for (AcceptationScheme.Acceptor acceptor : acceptors6) {
                        if (acceptor.getState() == AcceptationState.WAITING) {
                            stillWaiting = true;
                            break;
                        }
                    }
                }
                // ALL: the subtitle is active only when no acceptor is WAITING. This also holds
                // for an empty acceptor list, which is shown as accepted.
                isActive = !stillWaiting;
                break;
            }
            default:
                // Reached for any approve type other than ONLY_ONE and ALL.
                throw new NoWhenBranchMatchedException();
        }
        acceptationStepBinding.title.setText(boldSpan);
        CustomMaterialTextView customMaterialTextView = acceptationStepBinding.subtitle;
        ColorStateList colorStateList;
        if (isActive) {
            colorStateList = ColorStateList.valueOf(customMaterialTextView.getResources().getColor(R.color.iconBlueLight, null));
        } else {
            colorStateList = ColorStateList.valueOf(customMaterialTextView.getResources().getColor(R.color.iconBlueInactive, null));
        }
        Intrinsics.checkNotNull(colorStateList);
        customMaterialTextView.setText(status);
        customMaterialTextView.setTextColor(colorStateList);
        View view = ((AcceptationStepBinding) baseViewHolder.getBinding()).getRoot();
        // Bottom padding is 10dp for the last step and is reset to 0 for every other step, so a
        // recycled view does not keep a last step's padding.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.isLast ? UiUtils.dpToPx(10) : 0);
    }

    @Override
    public final BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter((AcceptationStepBinding) viewBinding, "viewBinding");
        return new AcceptationStepViewHolder((AcceptationStepBinding) viewBinding);
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    public final class AcceptationStepViewHolder extends BindingViewHolder<AcceptationStepBinding> {
        public AcceptationStepViewHolder(AcceptationStepBinding acceptationStepBinding) {
            super(acceptationStepBinding);
            Intrinsics.checkNotNullParameter(acceptationStepBinding, "vb");
        }
    }
}
