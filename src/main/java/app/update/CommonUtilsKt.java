/*
 * Static helpers without a common thread. They parse and format dates and times in the app's
 * current locale and render stack traces like printStackTrace. They write Parcel fields behind
 * id-and-size headers and check permissions. They bind RecyclerView view actions, edit annotation
 * sets over compiler descriptors, and run reduce and filter on a JS-style array. The parsers map
 * blank, all-zero or unparsable dates to MIN sentinels, which nullIfMin turns into null. Each
 * variable-length Parcel payload must sit between beginHeader and finishHeader.
 */
package app.update;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.KotlinExtensionsKt;
import app.locale.LocalizedStrings;
import app.protobuf.JsAbrupt;
import app.protobuf.JsArray;
import app.protobuf.JsFunction;
import app.protobuf.JsNumber;
import app.protobuf.JsValue;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import app.task.PriceFormatter;

import attributes.AnnotationElement;
import attributes.AnnotationKey;
import attributes.AnnotationUtils;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import kotlin.Unit;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;

import kotlin.collections.CollectionsKt;

import common.DescriptorRenderer;

import org.koin.core.instance.InstanceFactory;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import hooks.ClickAction;
import hooks.CustomViewAction;
import hooks.LongClickAction;
import hooks.TouchAction;
import hooks.ViewBinder;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.Temporal;
import java.util.DateRetargetClass;
import java.util.DesugarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import listeners.ClickListener;
import listeners.LongClickListener;
import listeners.TouchListener;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;

import names.FqNameSet;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

import org.koin.core.error.DefinitionOverrideException;

import com.fondesa.kpermissions.PermissionStatus;

import rendering.DescriptorRendererOptions;

import reporting.ErrorReporter;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import ru.cybenia.app.R;

import kotlin.jvm.internal.Intrinsics;

import shared.Holder;


public final class CommonUtilsKt {
    public static Holder holder;

    /**
     * Builds a space-separated duration from localized day, hour and minute strings. The day and
     * hour parts appear only when whole days or total hours are nonzero, and the minute part only
     * when minutesOfDay is nonzero. For example, 90 minutes gives an hours string for 1 and a
     * minutes string for 30, with no day part. A zero duration gives an empty string.
     */
    public static final String formatDuration(Duration duration, Resources resources) {
        String days;
        String hours;
        String minutes;
        Intrinsics.checkNotNullParameter(duration, "<this>");
        if (KotlinExtensionsKt.longOrNullIfZero(duration.toDays()) != null) {
            days = resources.getString(R.string.days_formatted, Integer.valueOf((int) duration.toDays()));
        } else {
            days = null;
        }
        if (KotlinExtensionsKt.longOrNullIfZero(duration.toHours()) != null) {
            // hoursOfDay drops whole days so they are not counted twice. The check above uses
            // total hours, so 24h5m still shows an hours part, with 0.
            int hoursOfDay = hoursOfDay(duration);
            Object[] formatArgs = new Object[1];
            Integer hoursOrNull = KotlinExtensionsKt.intOrNullIfZero(hoursOfDay);
            formatArgs[0] = hoursOrNull != null ? hoursOrNull.intValue() : 0;
            hours = resources.getString(R.string.hours_formatted, formatArgs);
        } else {
            hours = null;
        }
        minutes = resources.getString(R.string.minutes_formatted, Integer.valueOf(minutesOfDay(duration)));
        // Null parts are filtered out before joining; limit -1 means every part is kept.
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{days, hours, minutesOfDay(duration) != 0 ? minutes : null}), " ", "", "", -1, "...", null);
    }

    /**
     * Parses with a day-first dotted pattern or an ISO-style dashed pattern in the current locale.
     * Blank input, "0000-00-00" and any parse failure all return LocalDate.MIN, never null and
     * never an exception.
     */
    public static final LocalDate parseLocalDate(String value, boolean dotted) {
        String pattern;
        LocalDate localDate;
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (dotted) {
            pattern = "dd.MM.yyyy";
        } else {
            pattern = "yyyy-MM-dd";
        }
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, LocalizedStrings.INSTANCE.getCurrentLocale());
        if (!StringsKt.isBlank(value) && !Intrinsics.areEqual(value, "0000-00-00")) {
            try {
                localDate = LocalDate.parse(value, formatter);
            } catch (DateTimeParseException e) {
                localDate = LocalDate.MIN;
            }
            Intrinsics.checkNotNull(localDate);
            return localDate;
        }
        localDate = LocalDate.MIN;
        Intrinsics.checkNotNull(localDate);
        return localDate;
    }

    /**
     * Same sentinel rules as parseLocalDate, extended to date-time patterns with seconds;
     * "0000-00-00 00:00:00" is also treated as empty.
     */
    public static final LocalDateTime parseLocalDateTime(String value, boolean dotted) {
        String pattern;
        LocalDateTime dateTime;
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (dotted) {
            pattern = "dd.MM.yyyy HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, LocalizedStrings.INSTANCE.getCurrentLocale());
        if (!StringsKt.isBlank(value) && !Intrinsics.areEqual(value, "0000-00-00") && !Intrinsics.areEqual(value, "0000-00-00 00:00:00")) {
            try {
                dateTime = LocalDateTime.parse(value, formatter);
            } catch (DateTimeParseException e) {
                // A value holding only the date part falls back to that day at 00:00. If that also
                // fails, LocalDate.MIN.atStartOfDay() equals LocalDateTime.MIN.
                dateTime = parseLocalDate(value, dotted).atStartOfDay();
            }
            Intrinsics.checkNotNull(dateTime);
            return dateTime;
        }
        dateTime = LocalDateTime.MIN;
        Intrinsics.checkNotNull(dateTime);
        return dateTime;
    }

    /**
     * Blank input gives LocalTime.MIN (00:00). Other input is not guarded, so a value that doesn't
     * match HH:mm throws DateTimeParseException.
     */
    public static final LocalTime parseLocalTime(String value) {
        LocalTime localTime;
        Intrinsics.checkNotNullParameter(value, "<this>");
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm", LocalizedStrings.INSTANCE.getCurrentLocale());
        if (StringsKt.isBlank(value)) {
            localTime = LocalTime.MIN;
            Intrinsics.checkNotNull(localTime);
            return localTime;
        }
        localTime = LocalTime.parse(value, formatter);
        Intrinsics.checkNotNull(localTime);
        return localTime;
    }

    /**
     * Signed bytes -128..-65 are 0x80..0xBF, the UTF-8 continuation bytes, so only they return
     * false. For example, 0x80 is -128 and gives false, and 0xC3 is -61 and gives true.
     */
    public static boolean isUtf8LeadByte(byte value) {
        return value > -65;
    }

    /**
     * Appends printStackTrace-style lines to list: a header with class and message, one "\tat"
     * line per frame, then each cause in turn. enclosingTrace is null for the top throwable and
     * marks the lines for causes.
     */
    public static void addStackTraceLines(List list, Throwable throwable, StackTraceElement[] enclosingTrace) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int framesInCommon = 0;
        // Frames shared with the enclosing trace are collapsed into one line
        if (enclosingTrace != null) {
            // Walks both traces from the bottom while frames match. For example, a cause of 10
            // frames sharing its last 7 with the enclosing trace prints 3 frames and "... 7 common
            // frames omitted".
            int index = stackTrace.length - 1;
            int enclosingIndex = enclosingTrace.length - 1;
            int common = 0;
            while (index >= 0 && enclosingIndex >= 0 && stackTrace[index].equals(enclosingTrace[enclosingIndex])) {
                common++;
                index--;
                enclosingIndex--;
            }
            framesInCommon = common;
        }
        String header = (enclosingTrace != null ? "Caused by: " : "") + throwable.getClass().getName();
        list.add(throwable.getMessage() != null ? header + ": " + throwable.getMessage() : header);
        for (int i = 0; i < length - framesInCommon; i++) {
            list.add("\tat " + stackTrace[i].toString());
        }
        if (framesInCommon != 0) {
            list.add("\t... " + framesInCommon + " common frames omitted");
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            // This throwable's trace becomes the enclosing trace for its cause, so each cause is
            // trimmed against its direct parent.
            addStackTraceLines(list, cause, stackTrace);
        }
    }

    /**
     * Formats a date as midnight in the current locale. The pattern uses SimpleDateFormat syntax,
     * not DateTimeFormatter syntax.
     */
    public static final String formatDate(LocalDate localDate, String pattern) {
        Locale currentLocale = LocalizedStrings.INSTANCE.getCurrentLocale();
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        Intrinsics.checkNotNullParameter(currentLocale, "locale");
        LocalDateTime atStartOfDay = localDate.atStartOfDay();
        Intrinsics.checkNotNullExpressionValue(atStartOfDay, "atStartOfDay(...)");
        return formatDateTimeWithLocale(atStartOfDay, pattern, currentLocale);
    }

    public static final String formatDateWithLocale(LocalDate localDate, String pattern, Locale locale) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        LocalDateTime atStartOfDay = localDate.atStartOfDay();
        Intrinsics.checkNotNullExpressionValue(atStartOfDay, "atStartOfDay(...)");
        return formatDateTimeWithLocale(atStartOfDay, pattern, locale);
    }

    public static final String formatDateTime(LocalDateTime localDateTime, String pattern) {
        return formatDateTimeWithLocale(localDateTime, pattern, LocalizedStrings.INSTANCE.getCurrentLocale());
    }

    /**
     * Goes through java.util.Date in the system default zone, then formats with a new
     * SimpleDateFormat on each call.
     */
    public static final String formatDateTimeWithLocale(LocalDateTime localDateTime, String pattern, Locale locale) {
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Date date = toDate(localDateTime);
        String format = new SimpleDateFormat(pattern, locale).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "let(...)");
        return format;
    }

    /**
     * Uses DateTimeFormatter directly, so the pattern may only name fields the temporal supports;
     * a time field on a LocalDate, for example, throws.
     */
    public static final String formatTemporal(Temporal temporal, String pattern) {
        Locale currentLocale = LocalizedStrings.INSTANCE.getCurrentLocale();
        Intrinsics.checkNotNullParameter(temporal, "<this>");
        String format = DateTimeFormatter.ofPattern(pattern, currentLocale).format(temporal);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Hours left over after whole days. For example, 1565 minutes is 26 hours, giving 2; negative
     * durations give negative results because % keeps the dividend's sign.
     */
    public static final int hoursOfDay(Duration duration) {
        Intrinsics.checkNotNullParameter(duration, "<this>");
        return (int) (duration.toHours() % 24);
    }

    /**
     * Minutes left over after whole hours. For example, 1565 minutes gives 5.
     */
    public static final int minutesOfDay(Duration duration) {
        Intrinsics.checkNotNullParameter(duration, "<this>");
        return (int) (duration.toMinutes() % 60);
    }

    /**
     * Rebuilds annotations so the key for fqNameSet is the only one of its kind. The old key is
     * removed first, then a new AnnotationKey is appended when the set is non-empty and its slot
     * is empty.
     */
    public static final Annotations removeElements(Annotations annotations, FqNameSet fqNameSet) {
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        // Compares by identity: only the very same set instance returns the input unchanged.
        if (AnnotationUtils.fqNameSetOf(annotations) == fqNameSet) {
            return annotations;
        }
        AnnotationKey keyOfAnnotations = AnnotationUtils.keyOf(annotations);
        if (keyOfAnnotations != null) {
            Annotations filtered = null;
            if (!annotations.isEmpty()) {
                Iterable<AnnotationElement> iterable = annotations.items;
                ArrayList remaining = new ArrayList();
                for (Object element : iterable) {
                    if (!Intrinsics.areEqual((AnnotationElement) element, keyOfAnnotations)) {
                        remaining.add(element);
                    }
                }
                // A new Annotations is created only when the filter actually removed an element;
                // otherwise the original is kept.
                if (remaining.size() != annotations.items.size()) {
                    filtered = Annotations.companion.create(remaining);
                }
            }
            if (filtered != null) {
                annotations = filtered;
            }
        }
        if (fqNameSet.iterator().hasNext() || !fqNameSet.isEmpty()) {
            AnnotationKey annotationKey = new AnnotationKey(fqNameSet);
            Annotations.Companion companion = Annotations.companion;
            // The companion maps the key to a slot index; a key is appended only when that slot in
            // items is null.
            if (annotations.items.get(companion.indexOf(annotationKey.getKey())) == null) {
                if (annotations.isEmpty()) {
                    annotations = new Annotations(CollectionsKt.listOf(annotationKey));
                } else {
                    annotations = companion.create(CollectionsKt.plus(CollectionsKt.toList(annotations), annotationKey));
                }
            }
        }
        return annotations;
    }

    /**
     * Returns "internalName.jvmDescriptor". Kotlin classes with a Java counterpart use the Java
     * internal name, so kotlin.String with "length()I" gives "java/lang/String.length()I". Other
     * classes are rendered through DescriptorRenderer.
     */
    public static final String jvmSignature(ClassDescriptor classDescriptor, String jvmDescriptor) {
        String internalName;
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        JavaToKotlinClassMap javaClassMapper = JavaToKotlinClassMap.INSTANCE;
        FqNameUnsafe unsafe = DescriptorUtils.getFqName(classDescriptor).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(unsafe, "toUnsafe(...)");
        ClassId mapKotlinToJava = javaClassMapper.mapKotlinToJava(unsafe);
        if (mapKotlinToJava != null) {
            internalName = JvmClassName.fromClassId(mapKotlinToJava).getInternalName();
            Intrinsics.checkNotNullExpressionValue(internalName, "getInternalName(...)");
        } else {
            internalName = DescriptorRenderer.internalNameOf(classDescriptor, DescriptorRendererOptions.OPTIONS);
        }
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        return internalName + "." + jvmDescriptor;
    }

    /**
     * Enums are excluded even when their modality is FINAL.
     */
    public static final boolean isFinalClass(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        return classDescriptor.getModality() == Modality.FINAL && classDescriptor.getKind() != ClassKind.ENUM_CLASS;
    }

    /**
     * Reverses the LocalDate.MIN sentinel produced by the parsers above.
     */
    public static final LocalDate nullIfMin(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        if (Intrinsics.areEqual(localDate, LocalDate.MIN)) {
            return null;
        }
        return localDate;
    }

    /**
     * 262144 is 4 << 16: the field id sits in the low 16 bits and the payload size of 4 bytes in
     * the high 16.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null value writes nothing, so the field is absent from the parcel rather than encoded as
     * null; the other nullable writers follow the same rule.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, beginHeader);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeIntArray(values);
        finishHeader(parcel, beginHeader);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // 524288 is 8 << 16, the size of the long payload.
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, beginHeader);
    }

    /**
     * Layout: the element count, then per element either 0 for null or the output of
     * writeTypedObject.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (Parcelable parcelable : parcelables) {
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeTypedObject(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, beginHeader);
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, beginHeader);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, beginHeader);
    }

    /**
     * -65536 is 0xFFFF0000, all high bits set in place of an inline size. It is followed by a
     * placeholder int that finishHeader later fills with the payload length. The returned position
     * is where the payload starts.
     */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * start - 4 is the placeholder written by beginHeader. For example, a payload from 108 to 140
     * writes 32 at 104, and the position is restored to 140 so writing can continue.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * The 1 is a placeholder that is overwritten with the object's byte length once writeToParcel
     * has run.
     */
    public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int flags) {
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    /**
     * An empty list counts as all granted; otherwise the first status that isn't
     * PermissionStatus.Granted returns false.
     */
    public static final boolean areAllGranted(List list) {
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PermissionStatus status = (PermissionStatus) it.next();
                Intrinsics.checkNotNullParameter(status, "$this$isGranted");
                if (!(status instanceof PermissionStatus.Granted)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the first matching type is applied, tested in order: click, long click, touch, custom.
     * A binder of none of these types does nothing.
     */
    public static final void bindViewAction(ViewBinder viewBinder, RecyclerView.ViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(viewBinder, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        if (viewBinder instanceof ClickAction) {
            view.setOnClickListener(new ClickListener(viewHolder, viewBinder, 0));
            return;
        }
        if (viewBinder instanceof LongClickAction) {
            view.setOnLongClickListener(new LongClickListener(viewHolder, viewBinder));
        } else if (viewBinder instanceof TouchAction) {
            view.setOnTouchListener(new TouchListener(viewHolder, viewBinder));
        } else if (viewBinder instanceof CustomViewAction) {
            ((CustomViewAction) viewBinder).bindView(view, viewHolder);
        }
    }

    /**
     * For each binder, the view from createView is bound only when non-null. unbind is called for
     * every binder right after, including those that returned null.
     */
    public static final void bindViewActions(List list, RecyclerView.ViewHolder viewHolder) {
        View createView;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ViewBinder viewBinder = (ViewBinder) it.next();
            createView = viewBinder.createView(viewHolder);
            if (createView != null) {
                bindViewAction(viewBinder, viewHolder, createView);
            }
            viewBinder.unbind(viewHolder);
        }
    }

    /**
     * An empty set maps to the shared Annotations.EMPTY instead of a new object.
     */
    public static final Annotations createSetOrEmpty(FqNameSet fqNameSet) {
        Intrinsics.checkNotNullParameter(fqNameSet, "<this>");
        if (fqNameSet.isEmpty()) {
            Objects.requireNonNull(Annotations.companion);
            return Annotations.EMPTY;
        }
        return Annotations.companion.create(CollectionsKt.listOf(new AnnotationKey(fqNameSet)));
    }

    /**
     * Always throws; the exception names the existing definition and the mapping.
     */
    public static final void throwDefinitionOverride(InstanceFactory beanFactory, String mapping) {
        Intrinsics.checkNotNullParameter(beanFactory, "factory");
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        throw sneakyThrow(new DefinitionOverrideException("Already existing definition for " + beanFactory.definition + " at " + mapping));
    }

    /**
     * Interprets the local date-time in the system default zone, so the same value yields
     * different instants on devices in different zones.
     */
    public static final Date toDate(LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        Date from = DesugarDate.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    /**
     * Epoch milliseconds of 0 or less, meaning the epoch itself or earlier, map to
     * LocalDateTime.MIN. Other dates convert in the system default zone.
     */
    public static final LocalDateTime toLocalDateTime(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        if (!(date.getTime() > 0)) {
            date = null;
        }
        LocalDateTime localDateTime = null;
        if (date != null) {
            localDateTime = LocalDateTime.ofInstant(DateRetargetClass.toInstant(date), ZoneId.systemDefault());
        }
        if (localDateTime == null) {
            LocalDateTime minDateTime = LocalDateTime.MIN;
            Intrinsics.checkNotNullExpressionValue(minDateTime, "MIN");
            return minDateTime;
        }
        return localDateTime;
    }

    public static final Unit consumeUnit(ErrorReporter errorReporter) {
        Intrinsics.checkNotNullParameter(errorReporter, "<this>");
        errorReporter.report();
        return Unit.INSTANCE;
    }

    /**
     * reduce and reduceRight over jsArray, chosen by forward. It takes one or two arguments: a
     * callback, which must be a JsFunction, and an optional initial value. The callback receives
     * (accumulator, element, index, array). A JsAbrupt result from the initial value or from any
     * call ends with an exception.
     */
    public static JsValue reduce(JsArray jsArray, g0_2 evaluator, List list, boolean forward) {
        JsValue accumulator;
        PriceFormatter.requireMinArgs("reduce", 1, list);
        PriceFormatter.requireMaxArgs("reduce", 2, list);
        JsValue callback = evaluator.l((JsValue) ((ArrayList) list).get(0));
        if (callback instanceof JsFunction) {
            if (((ArrayList) list).size() == 2) {
                accumulator = evaluator.l((JsValue) ((ArrayList) list).get(1));
                if (accumulator instanceof JsAbrupt) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            } else if (jsArray.size() != 0) {
                // null marks "no initial value": the first element in iteration order becomes the
                // accumulator below.
                accumulator = null;
            } else {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            JsFunction jsFunction = (JsFunction) callback;
            int length = jsArray.size();
            int index = forward ? 0 : length - 1;
            int end = forward ? length - 1 : 0;
            int step = true == forward ? 1 : -1;
            if (accumulator == null) {
                accumulator = jsArray.get(index);
                index += step;
            }
            // The loop runs while index has not passed end in the direction of step. Forward over
            // length 3 with no initial value: accumulator = a[0], then indices 1 and 2. Backward:
            // a[2], then 1 and 0, stopping at -1.
            for (; (end - index) * step >= 0; index += step) {
                // Indices without an element are skipped, like holes in a sparse array.
                if (jsArray.has(index)) {
                    accumulator = jsFunction.call(evaluator, Arrays.asList(new JsValue[]{accumulator, jsArray.get(index), new JsNumber((double) index), jsArray}));
                    if (accumulator instanceof JsAbrupt) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
            }
            return accumulator;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }

    /**
     * Calls jsFunction with (element, index, array) for each index the array's iterator yields
     * that holds an element. It stops and returns early at the first result equal to stopValue. It
     * keeps results equal to keepValue, or every result when keepValue is null. A null stopValue
     * never matches.
     */
    public static JsArray filter(JsArray jsArray, g0_2 evaluator, JsFunction jsFunction, Boolean stopValue, Boolean keepValue) {
        JsArray result = new JsArray();
        Iterator it = jsArray.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            if (jsArray.has(intValue)) {
                JsValue call = jsFunction.call(evaluator, Arrays.asList(new JsValue[]{jsArray.get(intValue), new JsNumber((double) intValue), jsArray}));
                if (call.asBoolean().equals(stopValue)) {
                    return result;
                }
                if (keepValue != null && !call.asBoolean().equals(keepValue)) {
                    continue;
                }
                // The callback's result, not the original element, is stored at the element's
                // original index.
                result.set(intValue, call);
            } else {
                continue;
            }
        }
        return result;
    }

    public static LocalDate parseDate(String value) {
        return parseLocalDate(value, false);
    }

    public static LocalDateTime parseDateTime(String value) {
        return parseLocalDateTime(value, false);
    }

    /**
     * Like parseDateTime but with minutes and no seconds; a date-only value falls back to
     * midnight, and the same empty values give LocalDateTime.MIN.
     */
    public static LocalDateTime parseMinuteDateTime(String value) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", LocalizedStrings.INSTANCE.getCurrentLocale());
        LocalDateTime dateTime;
        if (!StringsKt.isBlank(value) && !Intrinsics.areEqual(value, "0000-00-00") && !Intrinsics.areEqual(value, "0000-00-00 00:00:00")) {
            try {
                dateTime = LocalDateTime.parse(value, formatter);
            } catch (DateTimeParseException e) {
                dateTime = parseLocalDate(value, false).atStartOfDay();
            }
            Intrinsics.checkNotNull(dateTime);
        } else {
            dateTime = LocalDateTime.MIN;
            Intrinsics.checkNotNull(dateTime);
        }
        return dateTime;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
