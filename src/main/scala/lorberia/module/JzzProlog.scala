/**
 * A wrapper for embedding tuProlog into Lorberia
 */

package lorberia.module

import lorberia.sdk.AbstractKRModule
import alice.tuprolog.Prolog
import alice.tuprolog.Theory
import lorberia.ModuleException
import collection.immutable.HashMap
import alice.tuprolog.NoSolutionException
import lorberia.sdk.Types._

/**
 * Lorberia wrapper for the tuProlog knowledge representation module
 */
class JzzProlog extends AbstractKRModule {

  /**
   * The single tuProlog engine shared by all hooks, so clauses asserted by one call stay visible
   * to the later ones.
   */
  val engine: Prolog = new Prolog

  override def onInitialize(block: String) {
    // Replaces the engine's current theory with the clauses in the block.
    engine.setTheory(new Theory(block))
  }

  override def onFinalize(block: String) {
    // Runs the block as a goal for its side effects; the solve result is discarded.
    engine.solve(block)
  }

  override def onCycle(block: String) {
    engine.solve(block)
  }

  override def query(block: String, subst: Substitution): QueryReturnValue = {
    // Bound variables become "X=value" conjuncts, and unbound ones yield empty strings that the
    // filter drops, e.g. {X->Some(a), Y->None} gives "X=a".
    val assignment = (subst map {
      case (variable, Some(x)) => variable + "=" + x.toString
      case (variable, None) => ""
    } filter (!_.isEmpty) mkString (","))

    val query = if (!assignment.isEmpty)
      assignment + ", " + block
    else
      block

    // Only the first solution is used.
    val solution = engine.solve(query)

    // if there are some free variables in the substitution, set the values for those where infereable
    val subst1 =
      if (solution.isSuccess)
        // Fills each unbound variable from that solution; a NoSolutionException during the lookup
        // becomes a ModuleException.
        for ((variable, None) <- subst) yield {
          try {
            val value = solution.getVarValue(variable)
            variable -> Some(value.toString)
          } catch {
            case ex: NoSolutionException =>
              throw new ModuleException("The query did not result in instantiation of all the supplied variables!\n" + block + "\n" + subst.toString + "\n", this.getClass.getName)
          }
        }
      else
        // On failure nothing is added, so the original substitution comes back with false.
        HashMap.empty

    (solution.isSuccess, subst ++ subst1)
  }

  override def update(block: String, subst: Substitution) {
    val assignment = (subst map {
      case (variable, Some(x)) => variable + "=" + x.toString
      case (variable, None) => ""
    } filter (!_.isEmpty) mkString (","))

    val update = if (!assignment.isEmpty)
      assignment + ", " + block
    else
      block

    // Prefixed like query; only the goal's effects on the engine remain.
    engine.solve(update)
  }

}
