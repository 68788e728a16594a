/*
 * Singleton built on HostCapability.DelegatingCapability, handed whatever
 * HostCapabilityProvider.impl() returns when first accessed.
 */
package g.c.f0.device.info.ioc

object HostCompatibilityImpl : HostCapability.DelegatingCapability(HostCapabilityProvider.impl())
