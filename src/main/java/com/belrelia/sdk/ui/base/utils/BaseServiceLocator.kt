/*
 * Registry of service instances keyed by name and runtime class, guarded by one lock. Services are
 * added with put or +=, and removed with release. The service methods return read-only delegates
 * built on the same map, lock and a factory.
 */
package com.belrelia.sdk.ui.base.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

open class BaseServiceLocator {
    private val sync = Any()
    private val services = hashMapOf<ServiceLocatorKey, Any>()

    operator fun plusAssign(service: Any) {
        put(service)
    }

    /**
     * The key uses the instance's runtime class, so a later put with the same class and name
     * replaces the earlier entry.
     */
    fun put(service: Any, name: String = "") {
        synchronized(sync) {
            val clazz = service::class
            services[ServiceLocatorKey(name, clazz)] = service
        }
    }

    /**
     * With a class, only that class and name is removed. With just a name, every entry with that
     * name is removed. With neither, the whole registry is cleared.
     */
    fun release(clazz: KClass<out Any>? = null, name: String = "") {
        synchronized(sync) {
            if (clazz != null) {
                services.remove(ServiceLocatorKey(name, clazz))
            } else if (name.isNotEmpty()) {
                val filtered = services.filter { it.key.name == name }
                filtered.forEach {
                    services.remove(it.key)
                }
            } else {
                services.clear()
            }
        }
    }

    inline fun <reified T : Any> service(name: String? = null, noinline factory: () -> T): ReadOnlyProperty<Any?, T> {
        return service(name, T::class, factory)
    }

    fun <T : Any> service(
        name: String?,
        clazz: KClass<T>,
        factory: () -> T,
    ): ReadOnlyProperty<Any?, T> {
        return ServiceDelegate(name, clazz, services, factory, sync)
    }
}
