// Stand-in for the Play Billing session a remote call answers to.
package playservice

class RequestSession
