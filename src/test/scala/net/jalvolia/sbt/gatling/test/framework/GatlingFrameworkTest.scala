/*
 * Runs Sim once per fingerprint GatlingFramework offers, appending each event's result, then
 * checks the combined outcome and results folder.
 */
package net.jalvolia.sbt.gatling.test.framework

import com.excilys.ebi.gatling.core.config.GatlingConfiguration._
import com.excilys.ebi.gatling.core.scenario.configuration.Simulation
import org.scalatools.testing._

object Sim extends Simulation { def apply() {} }
class Sim extends Simulation { def apply() { sys.error("fails") } }

class GatlingFrameworkTest extends EventHandler {
  var results = ""
  def handle(event: Event) { results += event.result }

  def testRunsSimulations() {
    val framework = new GatlingFramework
    for (fingerprint <- framework.tests)
      // Object and class Sim share this name; the fingerprint selects which one runs.
      framework.testRunner(getClass.getClassLoader, Array()).run(classOf[Sim].getName, fingerprint.asInstanceOf[TestFingerprint], this, Array())
    // Class Sim fails, object Sim succeeds.
    assert(results == "FailureSuccess" && configuration.resultsFolder == "target/results")
  }
}
