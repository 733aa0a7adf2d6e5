package lorberia.sdk

import lorberia.sdk.Types._

/**
 * A knowledge representation module: the interpreter hands it an agent program's blocks
 */
abstract class AbstractKRModule {

  /** The block that initializes the knowledge base */
  def onInitialize(block: String)

  /** The block run at the end */
  def onFinalize(block: String)

  /** The block run at each deliberation cycle */
  def onCycle(block: String)

  /** A query block and its substitution */
  def query(block: String, subst: Substitution): QueryReturnValue

  /** An update block and its substitution */
  def update(block: String, subst: Substitution)

}
