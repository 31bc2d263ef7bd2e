package garvalin

/** Gives the passenger rows' adapter to the card's inner fast adapter. */
class PassengerProvider(private val item: GarvaLinItem) : () -> Any? {
    override fun invoke(): Any? = item.passengerItemAdapter.getValue(GarvaLinItem.propertyDelegates[0])
}
