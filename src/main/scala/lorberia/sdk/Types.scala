package lorberia.sdk

/**
 * Types shared by the interpreter and its knowledge representation modules
 */
object Types {

  /** Variable name to Some(value) when bound, None when free */
  type Substitution = Map[String, Option[String]]

  /** Whether the query holds, and the substitution it leaves */
  type QueryReturnValue = (Boolean, Substitution)

}
