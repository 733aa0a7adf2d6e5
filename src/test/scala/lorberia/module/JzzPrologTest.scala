/*
 * Tests JzzProlog through its module calls against a two-fact parent theory; JUnit builds a fresh
 * instance for each test, so every test starts from that theory.
 */
package lorberia.module

import org.junit.Test
import org.junit.Assert._

/**
 * One test a job of the tuProlog module
 */
class JzzPrologTest {

  val prolog = new JzzProlog
  prolog.onInitialize("parent(bob, ann). parent(tom, bob).")

  @Test def initializeReplacesTheory {
    prolog.onInitialize("parent(eve, joe).")
    assertFalse(prolog.query("parent(tom, bob).", Map())._1)
    assertTrue(prolog.query("parent(eve, joe).", Map())._1)
  }

  @Test def queryPrependsBoundAndReadsFree {
    val subst = Map("X" -> Some("tom"), "Y" -> None)
    // X bound to tom leaves parent(tom, Y), which the fact parent(tom, bob) satisfies, so Y reads
    // back as bob.
    assertEquals((true, Map("X" -> Some("tom"), "Y" -> Some("bob"))), prolog.query("parent(X, Y).", subst))
    val failing = Map("X" -> Some("ann"), "Y" -> None)
    // No fact has ann as parent, so the result is false with the substitution unchanged.
    assertEquals((false, failing), prolog.query("parent(X, Y).", failing))
  }

  @Test def updateWithSubstitution {
    prolog.update("assert(parent(X, Y)).", Map("X" -> Some("ann"), "Y" -> Some("sue")))
    assertEquals((true, Map("Y" -> Some("sue"))), prolog.query("parent(ann, Y).", Map("Y" -> None)))
  }

  @Test def cycleAndFinalizeRunGoals {
    prolog.onCycle("retract(parent(bob, ann)).")
    prolog.onFinalize("assert(done).")
    assertFalse(prolog.query("parent(bob, ann).", Map())._1)
    assertTrue(prolog.query("done.", Map())._1)
  }

}
