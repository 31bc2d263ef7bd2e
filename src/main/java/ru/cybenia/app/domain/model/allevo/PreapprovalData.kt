/*
 * Holds four independent boolean flags for pre-approval, with toString, equals and hashCode each
 * written out over all four.
 */
package ru.cybenia.app.domain.model.allevo

data class PreapprovalData(
  public val isPreApprovalNeeded: kotlin.Boolean,
  public val budgetLimit: kotlin.Boolean,
  public val citiesControl: kotlin.Boolean,
  public val citiesControlStrict: kotlin.Boolean,
) {
  override fun toString(): kotlin.String = "PreapprovalData(" +
      "isPreApprovalNeeded=" + isPreApprovalNeeded + ", " +
      "budgetLimit=" + budgetLimit + ", " +
      "citiesControl=" + citiesControl + ", " +
      "citiesControlStrict=" + citiesControlStrict +
      ")"

  /**
   * Combines the four flags in declaration order with the multiplier 31, using the same fields
   * that equals compares, so equal values always hash alike.
   */
  override fun hashCode(): kotlin.Int {
    var result = isPreApprovalNeeded.hashCode()
    result = 31 * result + budgetLimit.hashCode()
    result = 31 * result + citiesControl.hashCode()
    result = 31 * result + citiesControlStrict.hashCode()
    return result
  }

  /**
   * Two values are equal only when all four flags match one by one, and any other type is never
   * equal.
   */
  override operator fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ru.cybenia.app.domain.model.allevo.PreapprovalData) return false
    if (!(isPreApprovalNeeded==other.isPreApprovalNeeded)) return false
    if (!(budgetLimit==other.budgetLimit)) return false
    if (!(citiesControl==other.citiesControl)) return false
    if (!(citiesControlStrict==other.citiesControlStrict)) return false
    return true
  }
}
