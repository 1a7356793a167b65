package contact

/**
 * The feedback contact: the package name to rate (may be empty) and the e-mail address.
 */
class ContactInfo(val packageName: String, val email: String)
