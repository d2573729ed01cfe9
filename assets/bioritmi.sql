-- The texts of bioritmi.db: sqlite3 bioritmi.db < bioritmi.sql
CREATE TABLE strings (key TEXT, lang TEXT, value TEXT);
INSERT INTO strings VALUES
('Physical','en','Physical'),('Physical','it','Fisico'),
('Emotional','en','Emotional'),('Emotional','it','Emotivo'),
('Intellectual','en','Intellectual'),('Intellectual','it','Intellettivo'),
('Friend Phy','en','Friend Phy'),('Friend Phy','it','Amico Fis'),
('Friend Emo','en','Friend Emo'),('Friend Emo','it','Amico Emo'),
('Friend Int','en','Friend Int'),('Friend Int','it','Amico Int'),
('Biorhythms','en','Biorhythms'),('Biorhythms','it','Bioritmi'),
('Days','en','Days'),('Days','it','Giorni'),
('Levels','en','Levels'),('Levels','it','Livelli'),
('Show friend','en','Show friend'),('Show friend','it','Mostra amico'),
('Your Physical','en','Your Physical'),('Your Physical','it','Tuo fisico'),
('Your Emotional','en','Your Emotional'),('Your Emotional','it','Tuo emotivo'),
('Your Intellectual','en','Your Intellectual'),('Your Intellectual','it','Tuo intellettivo'),
('Friend Physical','en','Friend Physical'),('Friend Physical','it','Amico fisico'),
('Friend Emotional','en','Friend Emotional'),('Friend Emotional','it','Amico emotivo'),
('Friend Intellectual','en','Friend Intellectual'),('Friend Intellectual','it','Amico intellettivo'),
('Background','en','Background'),('Background','it','Sfondo'),
('Grid','en','Grid'),('Grid','it','Griglia'),
('Texts','en','Texts'),('Texts','it','Testi'),
('User''s lines','en','User''s lines'),('User''s lines','it','Linee tue'),
('Friend''s lines','en','Friend''s lines'),('Friend''s lines','it','Linee amico');
