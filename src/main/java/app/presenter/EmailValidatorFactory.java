/*
 * Provider whose getInstance returns one shared factory, while each get() builds a new
 * EmailValidator.
 */
package app.presenter;

import javax.inject.Provider;

public final class EmailValidatorFactory implements Provider {

  /**
   * The holder class is initialized on the first getInstance() call, which creates the single
   * instance lazily.
   */
  private static final class Holder {
    private static final EmailValidatorFactory INSTANCE = new EmailValidatorFactory();
  }

  public static EmailValidatorFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static EmailValidator createValidator() {
    return new EmailValidator();
  }

  @Override
  public EmailValidator get() {
    return createValidator();
  }
}
