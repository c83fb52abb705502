// Stand-in for com.stripe.stripeterminal.model.external.DiscoveryConfiguration of the Stripe
// Terminal Android SDK 1.x (com.stripe:stripeterminal is not served). Kotlin, because the app
// passes named arguments.
package com.stripe.stripeterminal.model.external

/**
 * What Terminal.discoverReaders looks for: readers of [deviceType], for at most [timeout]
 * seconds (0 means until cancelled), and simulated readers instead of real ones when
 * [isSimulated] is true.
 */
class DiscoveryConfiguration(
    val timeout: Int,
    val deviceType: DeviceType,
    val isSimulated: Boolean
)
