/*
 * Groups fifteen typed sources with Settings. Each source maps an input model such as Trip, City
 * or Order to a list of Items, except priceSource, which yields an Item.Group.Value. The
 * constructor assigns each field from the argument of the same name. ignoredSource is accepted but
 * stored nowhere, and stationSource, ticketSource, passengerSource and tariffSource are left null.
 */
package app.ui.state;

import java.util.List;

import model.Booking;
import model.City;
import model.Item;
import model.Order;
import model.Refund;
import model.Route;
import model.Service;
import model.Trip;
import model.Voucher;

import sources.Settings;
import sources.Sources;

public class ResponseSources {
    public final Sources.Source<Trip, List<Item>> tripSource;
    public final Sources.Source<City, List<Item>> citySource;
    public final Sources.Source<Route, List<Item>> routeSource;
    public final Sources.Source<Booking, List<Item>> bookingSource;
    public final Sources.Source<Route, List<Item>> stationSource;
    public final Sources.Source<Order, List<Item>> seatSource;
    public final Sources.Source<Order, List<Item>> fareSource;
    public final Sources.Source<Voucher, List<Item>> voucherSource;
    public final Sources.Source<Order, List<Item>> orderSource;
    public final Sources.Source<Order, List<Item>> ticketSource;
    public final Sources.Source<Order, List<Item>> passengerSource;
    public final Sources.Source<Order, List<Item>> tariffSource;
    public final Sources.Source<Service, List<Item>> serviceSource;
    public final Sources.Source<Order, Item.Group.Value> priceSource;
    public final Sources.Source<Refund, List<Item>> refundSource;
    public final Settings settings;

    /**
     * The parameters are raw Sources.Source, so their type arguments are not checked here, and
     * each assignment to a parameterized field is an unchecked conversion.
     */
    public ResponseSources(
            Settings settings,
            Sources.Source ignoredSource,
            Sources.Source citySource,
            Sources.Source bookingSource,
            Sources.Source routeSource,
            Sources.Source seatSource,
            Sources.Source fareSource,
            Sources.Source orderSource,
            Sources.Source serviceSource,
            Sources.Source priceSource,
            Sources.Source tripSource,
            Sources.Source voucherSource,
            Sources.Source refundSource
    ) {
        // Argument order differs from field order: tripSource is the tenth parameter but the first
        // field, and bookingSource comes before routeSource, so positional callers follow this
        // signature.
        this.settings = settings;
        this.tripSource = tripSource;
        this.citySource = citySource;
        this.bookingSource = bookingSource;
        this.routeSource = routeSource;
        // not supplied by this constructor, stays null
        this.stationSource = null;
        this.seatSource = seatSource;
        this.fareSource = fareSource;
        this.voucherSource = voucherSource;
        this.orderSource = orderSource;
        // not supplied by this constructor, stay null
        this.ticketSource = null;
        this.passengerSource = null;
        this.tariffSource = null;
        this.serviceSource = serviceSource;
        this.priceSource = priceSource;
        this.refundSource = refundSource;
    }
}
