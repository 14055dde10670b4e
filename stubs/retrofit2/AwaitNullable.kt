// Stand-in for the Kotlin name `awaitNullable` that the app imports from Retrofit: the served
// Retrofit has it only as the JVM name of its nullable `await`, so this hands on to that one.
package retrofit2

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> Call<T>.awaitNullable(): T? = (this as Call<T?>).await()
