// Stand-in for KTP's scope (not served by any registry): wraps a toothpick-runtime Scope and fills
// the `by inject()` delegates of the objects it injects.
package toothpick.ktp

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.delegate.DelegateRegistry

class KTPScope(private val scope: Scope) {

    fun installModules(vararg modules: Module): KTPScope {
        scope.installModules(*modules)
        return this
    }

    /**
     * Fills every delegate that [obj] declared with `by inject()` or `by EagerDelegateProvider`
     * from this scope's bindings.
     */
    fun inject(obj: Any) {
        DelegateRegistry.take(obj).forEach { it.onInjected(scope) }
    }
}
