// PrivacyActivity calls these once a page has loaded, with the company's and the app's name.
function setCompany(name) {
    var items = document.getElementsByClassName('company');
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
function textModify(name) {
    var items = document.getElementsByClassName('app');
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
