/*
 * Shared factory lambda, and each call builds a new AdClient.
 */
package app.ads

import adclient.AdClient

class AdClientFactory {
    companion object {
        val instance: () -> AdClient = { AdClient() }
    }
}
