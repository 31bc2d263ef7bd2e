package app.mapper;

/**
 * AlleVoMappers provides a set of mapper functions for Travel Policy
 */
public final class AlleVoMappers {
    /**
     * Holds no state. The static fields below are the shared mapper singletons, so callers reuse
     * one instance per mapper instead of constructing new ones.
     */
    public static final AlleVoMappers INSTANCE = new AlleVoMappers();

    // Pre-approved trips
    public static final PreApprovedTripsMapper preApprovedTripsMapper = PreApprovedTripsMapper.INSTANCE;

    // Pre-approval data
    public static final PreapprovalDataMapper preapprovalDataMapper = PreapprovalDataMapper.INSTANCE;

    // Travel Policy List
    public static final AlleVoRuleListMapper alleVoRuleListMapper = AlleVoRuleListMapper.INSTANCE;

    // Restrictions
    public static final AlleVoRestrictionMapper alleVoRestrictionMapper = AlleVoRestrictionMapper.INSTANCE;

    // Exceptions
    public static final PolicyExceptionMapper policyExceptionMapper = PolicyExceptionMapper.INSTANCE;

    // Acceptation
    public static final TripAcceptationMapper tripAcceptationMapper = TripAcceptationMapper.INSTANCE;

    // Acceptation Schemes
    public static final AcceptationSchemesMapper acceptationSchemesMapper = AcceptationSchemesMapper.INSTANCE;

    // Pending Acceptation Order Ids
    public static final PendingAcceptationOrderIdsMapper pendingAcceptationOrderIdsMapper = PendingAcceptationOrderIdsMapper.INSTANCE;
}
