// Stand-in for KTP's property delegates (not served by any registry): `inject<T>()` resolves on
// first read, `EagerDelegateProvider` when its owner is injected; both from the scope that injected
// the owner (KTPScope.inject).
package toothpick.ktp.delegate

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import toothpick.Scope

/**
 * Here inject() resolves its value on the first read, unlike KTP, whose inject() fills the
 * property as soon as a scope injects its owner.
 */
inline fun <reified T : Any> inject(name: KClass<out Annotation>? = null): DelegateProvider<T> =
        DelegateProvider(T::class.java, name, eager = false)

class EagerDelegateProvider<T : Any>(clazz: Class<T>, name: KClass<out Annotation>? = null) :
        DelegateProvider<T>(clazz, name, eager = true)

open class DelegateProvider<T : Any>(
        private val clazz: Class<T>,
        private val name: KClass<out Annotation>?,
        private val eager: Boolean
) {

    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): ReadOnlyProperty<Any, T> {
        val delegate = InjectDelegate(clazz, name?.java?.canonicalName, eager)
        DelegateRegistry.add(thisRef, delegate)
        return delegate
    }
}

class InjectDelegate<T : Any>(
        private val clazz: Class<T>,
        private val name: String?,
        private val eager: Boolean
) : ReadOnlyProperty<Any, T> {

    private var scope: Scope? = null
    private var value: T? = null

    fun onInjected(scope: Scope) {
        this.scope = scope
        if (eager) resolve()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
            value ?: resolve()

    private fun resolve(): T {
        val scope = scope
                ?: throw IllegalStateException("${clazz.name} is read before its owner is injected")
        return (if (name == null) scope.getInstance(clazz) else scope.getInstance(clazz, name))
                .also { value = it }
    }
}

/** The delegates each owner declared, kept until a scope injects that owner. */
object DelegateRegistry {

    private val delegates = WeakHashMap<Any, MutableList<InjectDelegate<*>>>()

    @Synchronized
    fun add(owner: Any, delegate: InjectDelegate<*>) {
        delegates.getOrPut(owner) { mutableListOf() }.add(delegate)
    }

    @Synchronized
    fun take(owner: Any): List<InjectDelegate<*>> = delegates.remove(owner) ?: emptyList()
}
