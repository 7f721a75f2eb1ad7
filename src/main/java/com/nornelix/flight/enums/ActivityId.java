package com.nornelix.flight.enums;

/**
 * The screen that set BaseNavActivity.currentPage. A banner names one by its constant's name
 * (valueOf), so the names are part of the server's data.
 */
public enum ActivityId {
    /**
     * valueOf throws IllegalArgumentException for a name not listed here.
     */
    ActHome,
    ActHomeBanner,
    ActFlightSearch,
    ActFlightList,
    ActTicketSearch,
    ActTicketSearchDeparture,
    ActTicketSearchArrival,
    ActPromotion,
    ActMemberServices,
    ActMemberLogin,
    ActMemberOrderList,
    ActMemberOrderDetail,
    ActOrderPlacement
}
