package jc.games.elderscrolls.eso;

/**
 * Has no fields or methods.
 */
public class ESO {

}
