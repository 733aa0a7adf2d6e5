package lorberia

import lorberia.module.JzzProlog
import lorberia.sdk.Types._

/**
 * A short example standing in for the interpreter: a line of standard input a call of the module
 */
object Example extends App {

  val module = new JzzProlog

  def substitution(vars: String): Substitution =
    (vars split "," filter (_ != "-") map (_ split "=") map (pair => pair(0) -> pair.lift(1))).toMap

  for (line <- io.Source.stdin.getLines) line split (" ", 2) match {
    case Array("initialize", block) => module.onInitialize(block)
    case Array("cycle", block) => module.onCycle(block)
    case Array("finalize", block) => module.onFinalize(block)
    case _ => line split (" ", 3) match {
      case Array("query", vars, block) => println(module.query(block, substitution(vars)))
      case Array("update", vars, block) => module.update(block, substitution(vars))
    }
  }

}
