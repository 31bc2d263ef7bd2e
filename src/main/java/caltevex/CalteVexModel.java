/*
 * Immutable value holding an order id, a service id and type, and a user's id plus first, last and
 * short names. It can travel between Android components as a Parcelable. The constructor rejects
 * null names. writeToParcel and Creator.createFromParcel must use the same field order. equals and
 * hashCode use all seven fields, so equal models always hash alike.
 */
package caltevex;

import android.os.Parcel;
import android.os.Parcelable;

import app.protobuf.LongFormatter;


import format.StringBuilderAppender;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderFactory;

public final class CalteVexModel implements Parcelable {

  public final long orderId;

  public final long serviceId;

  public final int serviceType;

  public final String userFirstName;

  public final long userId;

  public final String userLastName;

  public final String userShortName;

  public CalteVexModel(
    long orderId,
    long serviceId,
    int serviceType,
    String userFirstName,
    long userId,
    String userLastName,
    String userShortName
  ) {
    // These checks also run when createFromParcel rebuilds an instance, so a null string read from
    // the parcel makes construction throw instead of storing null.
    Intrinsics.checkNotNullParameter(userFirstName, "userFirstName");
    Intrinsics.checkNotNullParameter(userLastName, "userLastName");
    Intrinsics.checkNotNullParameter(userShortName, "userShortName");

    this.orderId       = orderId;
    this.serviceId     = serviceId;
    this.serviceType   = serviceType;
    this.userFirstName = userFirstName;
    this.userId        = userId;
    this.userLastName  = userLastName;
    this.userShortName = userShortName;
  }

  @Override public final int hashCode() {
    // Each long is folded to an int by XOR of its high and low halves, then folded into the hash
    // with the multiplier 31. For example, orderId=1, serviceId=2, serviceType=3 gives
    // ((1*31+2)*31+3)*31 = 31806.
    int hash = (((int) (orderId ^ (orderId >>> 32)) * 31 + (int) (serviceId ^ (serviceId >>> 32))) * 31 + serviceType) * 31;
    // The running hash, the first name and the multiplier 31 go to HashCombiner; its result seeds
    // the next step.
    int firstNameHash = HashCombiner.combine(userFirstName, hash, 31);
    // userId is folded the same way and added before multiplying by 31, so it takes its place
    // between the first and last names, as in equals.
    int lastNameHash = HashCombiner.combine(userLastName, (firstNameHash + (int) ((userId >>> 32) ^ userId)) * 31, 31);
    // The short name's hash is added last, with no further multiply.
    return userShortName.hashCode() + lastNameHash;
  }

  @Override public final String toString() {
    // StringBuilderFactory starts the text as "CalteVexModel(orderId=<orderId>, serviceId="; the
    // helper calls after it append the remaining fields in declaration order.
    StringBuilder builder = StringBuilderFactory.create("CalteVexModel(orderId=", orderId, ", serviceId=");
    builder.append(serviceId);
    builder.append(", serviceType=");
    builder.append(serviceType);
    StringBuilderAppender.append(builder, ", userFirstName=", userFirstName, ", userId=");
    LongFormatter.appendLong(builder, userId, ", userLastName=", userLastName);
    return builder.append(", userShortName=").append(userShortName).append(")").toString();
  }

  @Override public final int describeContents() {
    // Zero is the standard Parcelable answer when the flattened form holds no file descriptors.
    return 0;
  }

  /**
   * Identity is checked first as a shortcut. The fields are then compared one by one, the strings
   * through Intrinsics.areEqual, which also treats two nulls as equal.
   */
  @Override public final boolean equals(Object o) {
    if (this == o) return true;

    if (!(o instanceof CalteVexModel)) return false;

    CalteVexModel p = (CalteVexModel) o;

    if (orderId != p.orderId) return false;

    if (serviceId != p.serviceId) return false;

    if (serviceType != p.serviceType) return false;

    if (!Intrinsics.areEqual(userFirstName, p.userFirstName)) return false;

    if (userId != p.userId) return false;

    if (!Intrinsics.areEqual(userLastName, p.userLastName)) return false;

    if (!Intrinsics.areEqual(userShortName, p.userShortName)) return false;

    return true;
  }

  /**
   * Write order is long, long, int, string, long, string, string; createFromParcel reads in
   * exactly this order, so changing one side without the other corrupts every field after the
   * change.
   */
  @Override public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(orderId);
    out.writeLong(serviceId);
    out.writeInt(serviceType);
    out.writeString(userFirstName);
    out.writeLong(userId);
    out.writeString(userLastName);
    out.writeString(userShortName);
  }

  /**
   * Android finds this field by the name CREATOR when it unparcels the class, so the name and its
   * public static form must stay.
   */
  public static final Parcelable.Creator<CalteVexModel> CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator<CalteVexModel> {
    @Override public final CalteVexModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // Java evaluates the arguments left to right, so the reads happen in the constructor's
      // parameter order, which matches the order used by writeToParcel.
      return new CalteVexModel(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
    }

    @Override public final CalteVexModel[] newArray(int size) {
      // Returns an array of nulls of the requested size, as the Parcelable contract asks.
      return new CalteVexModel[size];
    }
  }

}
