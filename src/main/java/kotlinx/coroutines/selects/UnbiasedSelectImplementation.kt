/*
 * Collects each declared select clause in a list instead of registering it at once. doSelect then
 * shuffles that list, registers every entry and hands over to the base select. Clauses are added
 * only through the two invoke overrides.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>() {
    /**
     * Must be assigned before any clause is added, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clausesToRegister: MutableList<ClauseData>

    override fun SelectClause0.invoke(block: suspend () -> R) {
        // Zero-argument clauses pass PARAM_CLAUSE_0 as their parameter, while one-argument clauses
        // pass null.
        clausesToRegister.add(
            ClauseData(clauseObject, regFunc, processResFunc, PARAM_CLAUSE_0, block, onCancellationConstructor))
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clausesToRegister.add(
            ClauseData(clauseObject, regFunc, processResFunc, null, block, onCancellationConstructor))
    }

    override suspend fun doSelect(): R {
        shuffleAndRegisterClauses()
        return super.doSelect()
    }

    // Registers the collected clauses in random order so that no clause is favoured
    fun shuffleAndRegisterClauses() {
        try {
            clausesToRegister.shuffle()
            clausesToRegister.forEach {
                register(it)
            }
        } finally {
            // Clearing in finally empties the list even when a registration throws.
            clausesToRegister.clear()
        }
    }
}
