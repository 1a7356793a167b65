package feedback

import contact.ContactInfo

/**
 * An application that names where feedback and ratings go.
 */
interface FeedbackProvider {
    fun getContactInfo(): ContactInfo
}
