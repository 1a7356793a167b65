/*
 * Application class that also acts as FeedbackProvider, building a new ContactInfo with the
 * feedback address per call.
 */
package com.fenvaro.compass2

import contact.ContactInfo
import feedback.FeedbackProvider
import net.fenvaro.android.xmlparser.application.AbstractApplication

class App : AbstractApplication(), FeedbackProvider {
    override fun getContactInfo(): ContactInfo = ContactInfo("", "feedback@mail.example")
}
