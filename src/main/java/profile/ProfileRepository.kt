package profile

/** The VIP-hall service presenter's profile dependency: resolved lazily through Koin and read by nothing. */
class ProfileRepository
