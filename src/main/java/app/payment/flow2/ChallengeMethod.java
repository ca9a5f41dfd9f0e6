/*
 * Challenge kinds with their wire names. ChallengeParser matches these same literals, so a renamed
 * value must be changed there too.
 */
package app.payment.flow2;

public enum ChallengeMethod {
  randomAmount("random_amt"), smsChallenge("sms_challenge");

  public final String value;

  private ChallengeMethod(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
