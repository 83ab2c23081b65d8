package com.belrelia.sdk.core.models.flashseats;

/** A card the user enters to pay for a Flash purchase. */
public class CreditCard {
    public enum CardType {
        Unknown,
        Visa,
        MasterCard,
        AmericanExpress,
        Discover
    }

    private String fullName;
    private CardType cardType = CardType.Unknown;
    private String cardNumber;
    private int expMonth;
    private int expYear;
    private String securityCode;
    private String addressLineOne;
    private String addressLineTwo;
    private String city;
    private String zipCode;
    private int stateId;
    private int countryId;

    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public CardType getCardType() { return cardType; }
    public void setCardType(CardType cardType) { this.cardType = cardType; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public int getExpMonth() { return expMonth; }
    public void setExpMonth(int expMonth) { this.expMonth = expMonth; }
    public int getExpYear() { return expYear; }
    public void setExpYear(int expYear) { this.expYear = expYear; }
    public String getSecurityCode() { return securityCode; }
    public void setSecurityCode(String securityCode) { this.securityCode = securityCode; }
    public String getAddressLineOne() { return addressLineOne; }
    public void setAddressLineOne(String addressLineOne) { this.addressLineOne = addressLineOne; }
    public String getAddressLineTwo() { return addressLineTwo; }
    public void setAddressLineTwo(String addressLineTwo) { this.addressLineTwo = addressLineTwo; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public int getStateId() { return stateId; }
    public void setStateId(int stateId) { this.stateId = stateId; }
    public int getCountryId() { return countryId; }
    public void setCountryId(int countryId) { this.countryId = countryId; }
}
