// Stand-in for Gatling 1.x.
package com.excilys.ebi.gatling.core {
  /**
   * One shared Akka ActorSystem, created on first access to this package object.
   */
  package object action { val system = akka.actor.ActorSystem() }
  package config.GatlingConfiguration { object configuration {
    object timeOut { val actor = 60 }
    /**
     * Mutable; starts empty.
     */
    var resultsFolder = ""
  } }
  package scenario.configuration { trait Simulation extends (() => Unit) }
}
