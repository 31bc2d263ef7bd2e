/*
 * Models a scheme as a tree in which the scheme holds ordered steps and each step holds acceptors,
 * and all three types are Parcelable, so the whole tree can pass through an Android Parcel. Each
 * type writes its fields in one fixed order and reads them back in that same order through its
 * CREATOR, so a writer and its CREATOR must always change together. Enums are stored by name, and
 * lists are stored as a count followed by each element. The scheme's writeToParcel calls each
 * Step's writeToParcel, which calls each Acceptor's, and reading mirrors this through the nested
 * CREATOR objects. ApproveType maps integer codes to constants and falls back to ALL.
 */
package ru.cybenia.app.domain.model.allevo

data class AcceptationScheme(
  public val id: kotlin.Long,
  public val companyId: kotlin.Long,
  public val name: kotlin.String,
  public val state: ru.cybenia.app.domain.model.allevo.AcceptationState,
  public val timeLimit: java.time.LocalDateTime,
  public val steps: kotlin.collections.List<ru.cybenia.app.domain.model.allevo.AcceptationScheme.Step>,
  public val canAccept: kotlin.Boolean,
) : android.os.Parcelable {
  override fun toString(): kotlin.String = "AcceptationScheme(" +
      "id=" + id + ", " +
      "companyId=" + companyId + ", " +
      "name=" + name + ", " +
      "state=" + state + ", " +
      "timeLimit=" + timeLimit + ", " +
      "steps=" + steps + ", " +
      "canAccept=" + canAccept +
      ")"

  /**
   * Folds the fields together in declaration order with the multiplier 31, using the same seven
   * fields that equals compares, so equal schemes always hash alike.
   */
  override fun hashCode(): kotlin.Int {
    var result = id.hashCode()
    result = 31 * result + companyId.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + timeLimit.hashCode()
    result = 31 * result + steps.hashCode()
    result = 31 * result + canAccept.hashCode()
    return result
  }

  /**
   * Two schemes are equal only when all seven fields match, and steps is compared as an ordered
   * list, so the same steps in a different order make the schemes unequal.
   */
  override operator fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ru.cybenia.app.domain.model.allevo.AcceptationScheme) return false
    if (!(id==other.id)) return false
    if (!(companyId==other.companyId)) return false
    if (!(name==other.name)) return false
    if (!(state==other.state)) return false
    if (!(timeLimit==other.timeLimit)) return false
    if (!(steps==other.steps)) return false
    if (!(canAccept==other.canAccept)) return false
    return true
  }

  /**
   * Has the same hand-written equals, hashCode and parcel layout pattern as the scheme, over its
   * own six fields.
   */
  data class Step(
    public val id: kotlin.Long,
    public val state: ru.cybenia.app.domain.model.allevo.AcceptationState,
    public val isActive: kotlin.Boolean,
    public val approveType: ru.cybenia.app.domain.model.allevo.AcceptationScheme.ApproveType,
    public val acceptors:
        kotlin.collections.List<ru.cybenia.app.domain.model.allevo.AcceptationScheme.Acceptor>,
    public val schemeId: kotlin.Long,
  ) : android.os.Parcelable {

    override fun toString(): kotlin.String = "Step(" +
        "id=" + id + ", " +
        "state=" + state + ", " +
        "isActive=" + isActive + ", " +
        "approveType=" + approveType + ", " +
        "acceptors=" + acceptors + ", " +
        "schemeId=" + schemeId +
        ")"

    override fun hashCode(): kotlin.Int {
      var result = id.hashCode()
      result = 31 * result + state.hashCode()
      result = 31 * result + isActive.hashCode()
      result = 31 * result + approveType.hashCode()
      result = 31 * result + acceptors.hashCode()
      result = 31 * result + schemeId.hashCode()
      return result
    }

    override operator fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ru.cybenia.app.domain.model.allevo.AcceptationScheme.Step) return false
      if (!(id==other.id)) return false
      if (!(state==other.state)) return false
      if (!(isActive==other.isActive)) return false
      if (!(approveType==other.approveType)) return false
      if (!(acceptors==other.acceptors)) return false
      if (!(schemeId==other.schemeId)) return false
      return true
    }

    /**
     * The order is id, state name, isActive as 1 or 0, approveType name, acceptor count,
     * acceptors, then schemeId, and createFromParcel below must read exactly this order.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: kotlin.Int): kotlin.Unit {
      out.writeLong(id)
      // Stored by name, so reading depends on a constant with that exact name still existing,
      // because valueOf throws otherwise.
      out.writeString(state.name)
      out.writeInt(if (isActive) 1 else 0)
      out.writeString(approveType.name)
      // The list is written as its size followed by each item
      out.writeInt(acceptors.size)
      // Each acceptor writes its fields inline with no separator, so the reader depends on
      // Acceptor's exact field order to find where one record ends.
      for (item in acceptors) {
              item.writeToParcel(out, flags)
      }
      out.writeLong(schemeId)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): kotlin.Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<Step> {
      override fun newArray(size: kotlin.Int): kotlin.Array<Step?> = arrayOfNulls<Step>(size = size)

      /**
       * For example, a step with two acceptors is read as id, state, isActive, approveType, the
       * count 2, two full acceptor records, and finally schemeId.
       */
      override fun createFromParcel(parcel: android.os.Parcel): Step {
        val id: kotlin.Long
        val state: ru.cybenia.app.domain.model.allevo.AcceptationState
        val isActive: kotlin.Boolean
        val approveType: ru.cybenia.app.domain.model.allevo.AcceptationScheme.ApproveType
        val acceptors: java.util.ArrayList<ru.cybenia.app.domain.model.allevo.AcceptationScheme.Acceptor>
        val schemeId: kotlin.Long
        id = parcel.readLong()
        // The !! throws if the string read is null, and valueOf throws if the name matches no
        // constant.
        state = ru.cybenia.app.domain.model.allevo.AcceptationState.valueOf(value = parcel.readString()!!)
        // Any nonzero value becomes true, which covers the 1 written for true.
        isActive = parcel.readInt() != 0
        approveType = ru.cybenia.app.domain.model.allevo.AcceptationScheme.ApproveType.valueOf(value = parcel.readString()!!)
        val acceptorCount = parcel.readInt()
        // Sized to the count read so that adding the acceptors does not make the list grow.
        acceptors = java.util.ArrayList(acceptorCount)
        // Each pass consumes one whole acceptor record, so schemeId is only reached after all of
        // them have been read.
        repeat(acceptorCount) {
          acceptors.add(Acceptor.CREATOR.createFromParcel(parcel))
        }
        schemeId = parcel.readLong()
        return Step(
          id = id,
          state = state,
          isActive = isActive,
          approveType = approveType,
          acceptors = acceptors,
          schemeId = schemeId
        )
      }
    }
  }

  /**
   * Has comment as its only nullable field, and that nullability carries through hashing and
   * parcelling.
   */
  data class Acceptor(
    public val statusId: kotlin.Long,
    public val state: ru.cybenia.app.domain.model.allevo.AcceptationState,
    public val userId: kotlin.Long,
    public val userName: kotlin.String,
    public val comment: kotlin.String?,
  ) : android.os.Parcelable {

    override fun toString(): kotlin.String = "Acceptor(" +
        "statusId=" + statusId + ", " +
        "state=" + state + ", " +
        "userId=" + userId + ", " +
        "userName=" + userName + ", " +
        "comment=" + comment +
        ")"

    override fun hashCode(): kotlin.Int {
      var result = statusId.hashCode()
      result = 31 * result + state.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + userName.hashCode()
      // A null comment contributes 0 here through Kotlin's nullable hashCode extension, so it does
      // not throw.
      result = 31 * result + comment.hashCode()
      return result
    }

    override operator fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ru.cybenia.app.domain.model.allevo.AcceptationScheme.Acceptor) return false
      if (!(statusId==other.statusId)) return false
      if (!(state==other.state)) return false
      if (!(userId==other.userId)) return false
      if (!(userName==other.userName)) return false
      if (!(comment==other.comment)) return false
      return true
    }

    /**
     * The order is statusId, state name, userId, userName, then comment, matching
     * createFromParcel.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: kotlin.Int): kotlin.Unit {
      out.writeLong(statusId)
      out.writeString(state.name)
      out.writeLong(userId)
      out.writeString(userName)
      // writeString accepts null, and readString gives the null back, so a missing comment
      // survives the round trip.
      out.writeString(comment)
    }

    override fun describeContents(): kotlin.Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<Acceptor> {
      override fun newArray(size: kotlin.Int): kotlin.Array<Acceptor?> = arrayOfNulls<Acceptor>(size
          = size)

      override fun createFromParcel(parcel: android.os.Parcel): Acceptor {
        val statusId: kotlin.Long
        val state: ru.cybenia.app.domain.model.allevo.AcceptationState
        val userId: kotlin.Long
        val userName: kotlin.String
        val comment: kotlin.String?
        statusId = parcel.readLong()
        state = ru.cybenia.app.domain.model.allevo.AcceptationState.valueOf(value = parcel.readString()!!)
        userId = parcel.readLong()
        // The !! holds for parcels written by writeToParcel, because userName is never null there.
        userName = parcel.readString()!!
        comment = parcel.readString()
        return Acceptor(
          statusId = statusId,
          state = state,
          userId = userId,
          userName = userName,
          comment = comment
        )
      }
    }
  }

  /**
   * The order is id, companyId, name, state name, timeLimit, step count, steps with their nested
   * acceptors, then canAccept, and CREATOR.createFromParcel must read it the same way.
   */
  override fun writeToParcel(out: android.os.Parcel, flags: kotlin.Int): kotlin.Unit {
    out.writeLong(id)
    out.writeLong(companyId)
    out.writeString(name)
    out.writeString(state.name)
    // LocalDateTime goes through Java serialization here instead of a primitive field, and it is
    // read back by casting.
    out.writeSerializable(timeLimit)
    // The list is written as its size followed by each item
    out.writeInt(steps.size)
    for (item in steps) {
            item.writeToParcel(out, flags)
    }
    out.writeInt(if (canAccept) 1 else 0)
  }

  override fun describeContents(): kotlin.Int = 0

  /**
   * Each constant carries an integer code that get resolves back to it.
   */
  public enum class ApproveType private constructor(
    public val code: kotlin.Int,
  ) {
    ALL(0),
    ONLY_ONE(1);

    companion object {
      // Unknown or missing codes fall back to ALL
      public fun get(integer: kotlin.Int?): ru.cybenia.app.domain.model.allevo.AcceptationScheme.ApproveType {
        // For example, get(1) returns ONLY_ONE, while get(null) and get(5) match nothing and
        // return ALL.
        val match: ru.cybenia.app.domain.model.allevo.AcceptationScheme.ApproveType?
        match = values().firstOrNull(predicate = fun(it: ru.cybenia.app.domain.model.allevo.AcceptationScheme.ApproveType): kotlin.Boolean {
          // A null code matches no constant.
          if (integer != null) {
              return it.code==integer
          }
          return false
        })
        return match ?: ALL
      }
    }
  }

  public companion object CREATOR : android.os.Parcelable.Creator<AcceptationScheme> {
    override fun newArray(size: kotlin.Int): kotlin.Array<AcceptationScheme?> =
        arrayOfNulls<AcceptationScheme>(size = size)

    /**
     * Mirrors writeToParcel field by field, because any change in order would misread every later
     * value.
     */
    override fun createFromParcel(parcel: android.os.Parcel): AcceptationScheme {
      val id: kotlin.Long
      val companyId: kotlin.Long
      val name: kotlin.String
      val state: ru.cybenia.app.domain.model.allevo.AcceptationState
      val timeLimit: java.time.LocalDateTime
      val steps: java.util.ArrayList<ru.cybenia.app.domain.model.allevo.AcceptationScheme.Step>
      val canAccept: kotlin.Boolean
      id = parcel.readLong()
      companyId = parcel.readLong()
      name = parcel.readString()!!
      state = ru.cybenia.app.domain.model.allevo.AcceptationState.valueOf(value = parcel.readString()!!)
      // The cast throws ClassCastException if the object read is not a LocalDateTime.
      timeLimit = parcel.readSerializable() as java.time.LocalDateTime
      val stepCount = parcel.readInt()
      steps = java.util.ArrayList(stepCount)
      // Each step reads its own acceptors before the next step starts, so canAccept is only
      // reached after the whole tree has been read.
      repeat(stepCount) {
        steps.add(Step.CREATOR.createFromParcel(parcel))
      }
      // Read last because it was written last, and any nonzero value becomes true.
      canAccept = parcel.readInt() != 0
      return AcceptationScheme(
        id = id,
        companyId = companyId,
        name = name,
        state = state,
        timeLimit = timeLimit,
        steps = steps,
        canAccept = canAccept
      )
    }
  }
}
